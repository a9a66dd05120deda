package com.prisadex.huaqm.entity;

/**
 * The policy server's answer: code 200 with obj.privContent, or another code without obj.
 */
public class PolicyModel {

    public int code;

    /**
     * Check code before reading obj; it may be missing from the answer.
     */
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
