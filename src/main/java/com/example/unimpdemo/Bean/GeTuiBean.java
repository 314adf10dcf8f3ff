/*
 * Holds a push message that MyIntentService parses from a payload. There, type 1 selects the
 * custom-sound channel, self picks the tap action, and_url gives a URL or a class-name suffix, and
 * member splits one branch. Every string getter and setter replaces null with an empty string, so
 * the service's isEmpty checks on and_url never meet null.
 */
package com.example.unimpdemo.Bean;

public class GeTuiBean {

    private String title;
    private String body;
    private String nid;
    private int self;
    private int type;
    private String and_url;
    private int member;

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getBody() {
        return body==null?"":body;
    }

    public void setBody(String body) {
        this.body = body == null ? "" : body;
    }

    public String getNid() {
        return nid==null?"":nid;
    }

    public void setNid(String nid) {
        this.nid = nid == null ? "" : nid;
    }

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnd_url() {
        return and_url==null?"":and_url;
    }

    public void setAnd_url(String and_url) {
        this.and_url = and_url == null ? "" : and_url;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }
}
