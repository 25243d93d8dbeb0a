/*
 * Carries the data for a personal page: balances and earnings as text, two flags, and five lists
 * of nested Assets, Interests and Group items. The bean and each nested type implement Parcelable,
 * so they can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle fields in the same order and with matching types. CREATOR is the static
 * hook that Android calls to rebuild an instance. Nested lists go through writeList and readList,
 * which rely on each element type's own Parcelable code and CREATOR.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyPageBean implements Parcelable {
    private String yestodayInterest;
    private String totalIncome;
    private String currentAssets;
    private String balance;
    private String totalEarn;
    /**
     * Kept as a primitive, so it reads false until set; in a parcel it takes one byte.
     */
    private boolean binddrawCashCards;
    private boolean hideStatus;
    private ArrayList<Assets> assets;
    private ArrayList<Interests> interests;
    /**
     * The three group lists share the Group type, and each is written and read as its own list
     * slot.
     */
    private List<Group> financeGroup;
    private List<Group> cardsGroup;
    private List<Group> tradeGroup;

    public boolean isHideStatus() {
        return hideStatus;
    }

    public void setHideStatus(boolean hideStatus) {
        this.hideStatus = hideStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setYestodayInterest(String yestodayInterest) {
        this.yestodayInterest = yestodayInterest;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setCurrentAssets(String currentAssets) {
        this.currentAssets = currentAssets;
    }

    public void setBinddrawCashCards(boolean binddrawCashCards) {
        this.binddrawCashCards = binddrawCashCards;
    }

    public void setAssets(ArrayList<Assets> assets) {
        this.assets = assets;
    }

    public void setInterests(ArrayList<Interests> interests) {
        this.interests = interests;
    }

    public void setFinanceGroup(List<Group> financeGroup) {
        this.financeGroup = financeGroup;
    }

    public void setCardsGroup(List<Group> cardsGroup) {
        this.cardsGroup = cardsGroup;
    }

    public void setTradeGroup(List<Group> tradeGroup) {
        this.tradeGroup = tradeGroup;
    }

    public String getYestodayInterest() {
        return yestodayInterest;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getCurrentAssets() {
        return currentAssets;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public boolean isBinddrawCashCards() {
        return binddrawCashCards;
    }

    public ArrayList<Assets> getAssets() {
        return assets;
    }

    public ArrayList<Interests> getInterests() {
        return interests;
    }

    public List<Group> getFinanceGroup() {
        return financeGroup;
    }

    public List<Group> getCardsGroup() {
        return cardsGroup;
    }

    public List<Group> getTradeGroup() {
        return tradeGroup;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that would need the descriptor flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: five strings, then two flag bytes, then five lists. A
        // field added anywhere needs its read at the same position in MyPageBean(Parcel), or every
        // later value is read from the wrong slot.
        dest.writeString(this.yestodayInterest);
        dest.writeString(this.totalIncome);
        dest.writeString(this.currentAssets);
        dest.writeString(this.balance);
        dest.writeString(this.totalEarn);
        // The booleans go out as one byte, 1 for true and 0 for false. The reader takes any
        // non-zero byte as true.
        dest.writeByte(this.binddrawCashCards ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideStatus ? (byte) 1 : (byte) 0);
        // writeList writes each element through the Parcel's generic value path, which for these
        // nested types calls their own writeToParcel.
        dest.writeList(this.assets);
        dest.writeList(this.interests);
        dest.writeList(this.financeGroup);
        dest.writeList(this.cardsGroup);
        dest.writeList(this.tradeGroup);
    }

    /**
     * Leaves every field at its Java default, null for strings and lists and false for flags,
     * until the setters run.
     */
    public MyPageBean() {
    }

    /**
     * This reads fields in the same sequence writeToParcel wrote them.
     */
    protected MyPageBean(Parcel in) {
        this.yestodayInterest = in.readString();
        this.totalIncome = in.readString();
        this.currentAssets = in.readString();
        this.balance = in.readString();
        this.totalEarn = in.readString();
        this.binddrawCashCards = in.readByte() != 0;
        this.hideStatus = in.readByte() != 0;
        // readList appends into an existing list instead of returning one, so each list is created
        // first. As a result, these five fields are non-null after unparcelling, while a bean made
        // with the no-arg constructor starts with them null.
        this.assets = new ArrayList<>();
        // The element type's class loader lets readList resolve the nested class and its CREATOR
        // for each element; Group's loader serves all three group lists.
        in.readList(this.assets, Assets.class.getClassLoader());
        this.interests = new ArrayList<>();
        in.readList(this.interests, Interests.class.getClassLoader());
        this.financeGroup = new ArrayList<>();
        in.readList(this.financeGroup, Group.class.getClassLoader());
        this.cardsGroup = new ArrayList<>();
        in.readList(this.cardsGroup, Group.class.getClassLoader());
        this.tradeGroup = new ArrayList<>();
        in.readList(this.tradeGroup, Group.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<MyPageBean> CREATOR = new Creator<MyPageBean>() {
        @Override
        public MyPageBean createFromParcel(Parcel source) {
            return new MyPageBean(source);
        }

        @Override
        public MyPageBean[] newArray(int size) {
            return new MyPageBean[size];
        }
    };

    @Override
    public String toString() {
        // List fields print through their own toString. Assets entries show their fields, while
        // Interests and Group, which define no toString, print in Object's default
        // class-name-and-hash form.
        return "MyPageBean{" +
                "yestodayInterest='" + yestodayInterest + '\'' +
                ", totalIncome='" + totalIncome + '\'' +
                ", currentAssets='" + currentAssets + '\'' +
                ", balance='" + balance + '\'' +
                ", binddrawCashCards=" + binddrawCashCards +
                ", assets=" + assets +
                ", interests=" + interests +
                ", financeGroup=" + financeGroup +
                ", cardsGroup=" + cardsGroup +
                ", tradeGroup=" + tradeGroup +
                '}';
    }

    /**
     * Three text values that are parcelled in the order content, title, color.
     */
    public static class Assets implements Parcelable {
        private String content;
        private String title;
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public String toString() {
            return "Assets{" +
                    "content='" + content + '\'' +
                    ", title='" + title + '\'' +
                    ", color='" + color + '\'' +
                    '}';
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The read order in Assets(Parcel) must match this sequence exactly.
            dest.writeString(this.content);
            dest.writeString(this.title);
            dest.writeString(this.color);
        }

        public Assets() {
        }

        protected Assets(Parcel in) {
            this.content = in.readString();
            this.title = in.readString();
            this.color = in.readString();
        }

        public static final Creator<Assets> CREATOR = new Creator<Assets>() {
            @Override
            public Assets createFromParcel(Parcel source) {
                return new Assets(source);
            }

            @Override
            public Assets[] newArray(int size) {
                return new Assets[size];
            }
        };
    }

    /**
     * Text entry with content and title, plus the extra incor value that has its own accessor
     * pair.
     */
    public static class Interests implements Parcelable {
        private String incor;
        private String content;
        private String title;

        public String getIncor() {
            return incor;
        }

        public void setIncor(String incor) {
            this.incor = incor;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel form carries content then title, and the Parcel constructor below reads
            // those same two in that order.
            dest.writeString(this.content);
            dest.writeString(this.title);
        }

        public Interests() {
        }

        protected Interests(Parcel in) {
            this.content = in.readString();
            this.title = in.readString();
        }

        public static final Creator<Interests> CREATOR = new Creator<Interests>() {
            @Override
            public Interests createFromParcel(Parcel source) {
                return new Interests(source);
            }

            @Override
            public Interests[] newArray(int size) {
                return new Interests[size];
            }
        };
    }

    /**
     * Eight values: five strings plus an int sort key, a url and a boolean flag. The parcel layout
     * follows declaration order.
     */
    public static class Group implements Parcelable {
        private String title;
        private String icon;
        private int sort;
        private String content;
        private String url;
        private String moduleGroup;
        private String moduleType;
        private boolean needIdcardValidate;

        public boolean isNeedIdcardValidate() {
            return needIdcardValidate;
        }

        public void setNeedIdcardValidate(boolean needIdcardValidate) {
            this.needIdcardValidate = needIdcardValidate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setModuleGroup(String moduleGroup) {
            this.moduleGroup = moduleGroup;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getSort() {
            return sort;
        }

        public String getContent() {
            return content;
        }

        public String getModuleGroup() {
            return moduleGroup;
        }

        public String getModuleType() {
            return moduleType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.icon);
            // sort is written with writeInt, so it must be read back with readInt at the same
            // position; a mismatched read type would throw off all following fields.
            dest.writeInt(this.sort);
            dest.writeString(this.content);
            dest.writeString(this.url);
            dest.writeString(this.moduleGroup);
            dest.writeString(this.moduleType);
            // Stored as a single byte, 1 or 0, and read back as true for any non-zero byte.
            dest.writeByte(this.needIdcardValidate ? (byte) 1 : (byte) 0);
        }

        public Group() {
        }

        protected Group(Parcel in) {
            this.title = in.readString();
            this.icon = in.readString();
            // readInt sits third, matching writeInt in writeToParcel between icon and content.
            this.sort = in.readInt();
            this.content = in.readString();
            this.url = in.readString();
            this.moduleGroup = in.readString();
            this.moduleType = in.readString();
            this.needIdcardValidate = in.readByte() != 0;
        }

        /**
         * Used by readList in MyPageBean to rebuild each Group element, and newArray returns an
         * array of nulls.
         */
        public static final Creator<Group> CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel source) {
                return new Group(source);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };
    }
}
