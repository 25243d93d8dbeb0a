package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one page of a payment calendar. Counts are ints, today's and the month's amounts are
 * Strings, and a list of CalendarsEntity rows carries a name plus repaid and unrepaid amounts.
 * Both classes implement Serializable.
 */
public class CalendarPaymentInfo implements Serializable {

        /**
         * total and totalPage default to 0, so an unset response reads as an empty result with
         * zero pages.
         */
        private int total;
        private String todayAmount;
        private int totalPage;
        private String monthAmount;
        /**
         * Default Java serialization writes this list with the outer object, so every element must
         * be Serializable; CalendarsEntity therefore implements it. A null list serializes fine.
         */
        private List<CalendarsEntity> calendars;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTodayAmount() {
            return todayAmount;
        }

        public void setTodayAmount(String todayAmount) {
            this.todayAmount = todayAmount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public void setMonthAmount(String monthAmount) {
            this.monthAmount = monthAmount;
        }

        public List<CalendarsEntity> getCalendars() {
            return calendars;
        }

        public void setCalendars(List<CalendarsEntity> calendars) {
            this.calendars = calendars;
        }

        /**
         * Static, so each row serializes without carrying a reference to an outer
         * CalendarPaymentInfo.
         */
        public static class CalendarsEntity implements Serializable {
            private String repayAmount;
            private String name;
            private String unrepayAmount;

            public String getRepayAmount() {
                return repayAmount;
            }

            public void setRepayAmount(String repayAmount) {
                this.repayAmount = repayAmount;
            }

            public String getUnrepayAmount() {
                return unrepayAmount;
            }

            public void setUnrepayAmount(String unrepayAmount) {
                this.unrepayAmount = unrepayAmount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
