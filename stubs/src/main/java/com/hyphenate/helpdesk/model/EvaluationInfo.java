// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.model.EvaluationInfo), not served: an
// evaluation request with its degrees (by level).
package com.hyphenate.helpdesk.model;

import java.util.ArrayList;
import java.util.List;

public class EvaluationInfo implements Content {
    private final List<Degree> degrees = new ArrayList<>();

    public List<Degree> getDegrees() {
        return degrees;
    }

    /** The degree of that level, or null. */
    public Degree getDegree(int level) {
        for (Degree d : degrees) {
            if (d.getLevel() == level) return d;
        }
        return null;
    }

    public static class Degree {
        private final int id;
        private final int level;
        private final String name;

        public Degree(int id, int level, String name) {
            this.id = id;
            this.level = level;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }
    }
}
