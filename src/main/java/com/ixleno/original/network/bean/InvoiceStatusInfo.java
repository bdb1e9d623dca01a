package com.ixleno.original.network.bean;

/**
 * Invoice details as read-only strings: a state and its message, the header type and title, tax
 * id, id card, contact email and phone, and company address, phone, bank and account.
 */
public class InvoiceStatusInfo {
    /**
     * The same type nested as a public data field, so the same fields can be read at the top level
     * or one level down under data.
     */
    public InvoiceStatusInfo data;
    private String state;
    private String state_msg;
    private String header_type;
    private String header_title;
    private String tax_id;
    private String id_card;
    private String email;
    private String phone;
    private String enterprise_address;
    private String enterprise_phone;
    private String open_bank;
    private String bank_account;

    public String getState() {
        return state;
    }

    public String getState_msg() {
        return state_msg;
    }

    public String getHeader_type() {
        return header_type;
    }

    public String getHeader_title() {
        return header_title;
    }

    public String getTax_id() {
        return tax_id;
    }

    public String getId_card() {
        return id_card;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getEnterprise_address() {
        return enterprise_address;
    }

    public String getEnterprise_phone() {
        return enterprise_phone;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public String getBank_account() {
        return bank_account;
    }
}
