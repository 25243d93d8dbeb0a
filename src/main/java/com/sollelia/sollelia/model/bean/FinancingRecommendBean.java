/*
 * Holds the financing tab as a list of product groups and one salary entry. Each group keeps its
 * full product list and also offers getProduct for the single product the tab shows.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The financing tab (homepage/groups): the product groups, and the salary-finance entry. */
public class FinancingRecommendBean implements Serializable {
    /**
     * Declared as ArrayList rather than List, which fixes the concrete type that getGroups
     * returns.
     */
    private ArrayList<GroupsEntity> groups;
    private SalaryEntity salary;

    public ArrayList<GroupsEntity> getGroups() {
        return groups;
    }

    public SalaryEntity getSalary() {
        return salary;
    }

    /** A product group; the server lists the group's products, the tab shows the first of them. */
    public static class GroupsEntity implements Serializable {
        private String groupId;
        private String groupName;
        private String total;
        private List<ProductEntity> product;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Returns the first product, or null when the list is null or empty, so callers need a
         * null check but never hit an index error; for example, an empty list gives null and [a,
         * b] gives a.
         */
        public ProductEntity getProduct() {
            return product == null || product.isEmpty() ? null : product.get(0);
        }

        public List<ProductEntity> getProducts() {
            return product;
        }

        /**
         * Adds a boolean view of the string isCanJoin inherited from Product.
         */
        public static class ProductEntity extends Product {
            public boolean isIsCanJoin() {
                // Boolean.parseBoolean is true only for "true", ignoring case; null, empty text or
                // anything else, such as "1", gives false.
                return Boolean.parseBoolean(getIsCanJoin());
            }
        }
    }

    public static class SalaryEntity implements Serializable {
        private String title;
        private String content;
        private String icon;
        private String total;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getTotal() {
            return total;
        }
    }
}
