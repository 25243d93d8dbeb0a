// Stand-in for the Hyphenate customer-service chat SDK (not served): who the visitor is, shown to the agents.
package com.hyphenate.helpdesk.model;

public class VisitorInfo implements Content {
    public String name;
    public String nickName;
    public String qq;
    public String email;
    public String companyName;
    public String description;

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo qq(String qq) {
        this.qq = qq;
        return this;
    }

    public VisitorInfo email(String email) {
        this.email = email;
        return this;
    }

    public VisitorInfo companyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public VisitorInfo description(String description) {
        this.description = description;
        return this;
    }
}
