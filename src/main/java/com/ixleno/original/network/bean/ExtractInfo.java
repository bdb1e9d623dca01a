/*
 * One type models each nested level of a reply through its Response and Data fields.
 */
package com.ixleno.original.network.bean;

public class ExtractInfo {

    public ExtractInfo Response;

    public String Result;
    public ExtractInfo Data;

    public String AudioDuration;

}
