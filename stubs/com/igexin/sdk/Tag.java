/* Stand-in for the push SDK's tag (not served by any registry). */
package com.igexin.sdk;

public class Tag {
    private String name;

    public Tag setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }
}
