// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.model.RobotMenuInfo), not served: a
// robot's menu, as items with ids or as plain lines.
package com.hyphenate.helpdesk.model;

import java.util.ArrayList;
import java.util.List;

public class RobotMenuInfo implements Content {
    private final String title;
    private final List<Item> items = new ArrayList<>();
    private final List<String> list = new ArrayList<>();

    public RobotMenuInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<String> getList() {
        return list;
    }

    public static class Item {
        private final String id;
        private final String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
