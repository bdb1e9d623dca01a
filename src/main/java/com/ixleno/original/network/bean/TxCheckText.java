/*
 * Holds a text-check result: return code and message, label, score, suggestion and keywords, plus
 * a nested Response of the same type.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class TxCheckText {

    public int retcode;
    public String retmsg;
    public String Label;
    public String SubLabel;
    public int Score;
    public String RequestId;
    public String Suggestion;
    public String BizType;
    public String DataId;

    public List<String> Keywords;
    public TxCheckText Response;
}
