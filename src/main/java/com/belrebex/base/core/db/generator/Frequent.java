/*
 * Holds one FREQUENT row in memory for FrequentDao. The DAO reads the fields through the getters
 * when binding, and fills them through the seven-argument constructor or the setters when loading.
 * The constructor's parameter order matches the column order, so readEntity can pass cursor values
 * by position.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the FREQUENT table, keyed by uid. Read and written through FrequentDao.
 */
public class Frequent {

    /**
     * uid is the table's primary key, and FrequentDao treats a null uid as having no key.
     */
    public String uid;
    public String name;
    public String title;
    public String mobile;
    /**
     * The primitive fields can't be null and map to NOT NULL columns, while the String fields may
     * be null.
     */
    public long modifytime;
    public boolean isLogin;
    public int clickSize;

    public Frequent() {
    }

    public Frequent(String uid, String name, String title, String mobile, long modifytime, boolean isLogin, int clickSize) {
        this.uid = uid;
        this.name = name;
        this.title = title;
        this.mobile = mobile;
        this.modifytime = modifytime;
        this.isLogin = isLogin;
        this.clickSize = clickSize;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getModifytime() {
        return modifytime;
    }

    public void setModifytime(long modifytime) {
        this.modifytime = modifytime;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public int getClickSize() {
        return clickSize;
    }

    public void setClickSize(int clickSize) {
        this.clickSize = clickSize;
    }
}
