/*
 * Describes one prize: its id, name, image and type, each a string with a getter and setter that
 * stays null until set.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * One prize of the lottery box.
 */
public class LotteryItem {
    private String id;
    private String name;
    /**
     * The image field and its accessors keep the name imge.
     */
    private String imge;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImge() {
        return imge;
    }

    public void setImge(String imge) {
        this.imge = imge;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
