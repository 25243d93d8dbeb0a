/*
 * Carries splash-screen settings as a mutable bean: strings, flags and a nested VersionBean
 * describing an app version. Every field has a getter and every field except targetUrl has a
 * setter; each method only reads or writes its own field, with no validation, no shared state and
 * no required call order. Fields that are never set keep Java defaults, so the strings and version
 * read as null, the booleans as false and the numbers as 0.
 */
package com.sollelia.sollelia.model;

public class SplashBean {
    /**
     * Null until setVersion is called, so code that reads version details must check this first.
     */
    private VersionBean version;
    private String registerIcon;//注册页角标
    private String registerLabel;//注册页协议标题
    private String pushInfo;
    /**
     * Only a getter is declared for this field, so it stays null unless the private field is
     * written directly.
     */
    private String targetUrl;
    private String alterMsg;
    private String serviceTel;
    private String redirectUrl;
    /**
     * Like the other flags here, this reads false whenever the incoming data never sets it.
     */
    private boolean openDepositAccount;
    private String screenType;
    private boolean ocrOnOff;
    private String screenUrl;
    private String questionUrl;//常见问题url
    private String openDepositUrl;//开户路径选择链接

    /**
     * Backed by the field declared further down; field position does not matter in Java, and the
     * value is false until set.
     */
    public boolean isSelectedAgreement() {
        return selectedAgreement;
    }

    public void setSelectedAgreement(boolean selectedAgreement) {
        this.selectedAgreement = selectedAgreement;
    }

    private boolean selectedAgreement;

    public String getQuestionUrl() {
        return questionUrl;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    public String getRegisterLabel() {
        return registerLabel;
    }

    public void setRegisterLabel(String registerLabel) {
        this.registerLabel = registerLabel;
    }

    public String getAlterMsg() {
        return alterMsg;
    }

    public void setAlterMsg(String alterMsg) {
        this.alterMsg = alterMsg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getPushInfo() {
        return pushInfo;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public boolean isOpenDepositAccount() {
        return openDepositAccount;
    }

    public void setOpenDepositAccount(boolean openDepositAccount) {
        this.openDepositAccount = openDepositAccount;
    }


    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isOcrOnOff() {
        return ocrOnOff;
    }

    public void setOcrOnOff(boolean ocrOnOff) {
        this.ocrOnOff = ocrOnOff;
    }

    public String getScreenUrl() {
        return screenUrl;
    }

    public void setScreenUrl(String screenUrl) {
        this.screenUrl = screenUrl;
    }

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public String getRegisterIcon() {
        return registerIcon;
    }

    public void setRegisterIcon(String registerIcon) {
        this.registerIcon = registerIcon;
    }

    public String getOpenDepositUrl() {
        return openDepositUrl;
    }

    public void setOpenDepositUrl(String openDepositUrl) {
        this.openDepositUrl = openDepositUrl;
    }

    /**
     * Static nested class, so instances are built without a SplashBean and hold no reference to
     * one; setVersion is what links them.
     */
    public static class VersionBean {
        private String code;
        private String name;
        private String url;
        private String content;
        /**
         * An int, so a size above 2147483647 cannot be stored here.
         */
        private int size;
        /**
         * Stored exactly as given, with no unit conversion; 0 when unset.
         */
        private long createTime;
        /**
         * Reads false until setEnable(true) is called.
         */
        private boolean enable;
        private String logoImgUrl;

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public void setLogoImgUrl(String logoImgUrl) {
            this.logoImgUrl = logoImgUrl;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
