/*
 * Single-bit int masks for bits 0 through 14, each equal to 1 shifted left by its index, so
 * several can be combined in one int with bitwise OR.
 */
package app.xml.constants;

public interface NodeFlags {
    int BIT_0 = 0x1;
    int BIT_1 = 0x2;
    int BIT_2 = 0x4;
    int BIT_3 = 0x8;
    int BIT_4 = 0x10;
    int BIT_5 = 0x20;
    int BIT_6 = 0x40;
    int BIT_7 = 0x80;
    int BIT_8 = 0x100;
    int BIT_9 = 0x200;
    int BIT_10 = 0x400;
    int BIT_11 = 0x800;
    int BIT_12 = 0x1000;
    int BIT_13 = 0x2000;
    int BIT_14 = 0x4000;
}
