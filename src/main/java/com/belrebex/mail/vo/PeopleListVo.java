package com.belrebex.mail.vo;

import com.belrebex.router.model.IUserVo;

/**
 * One row of a message's people list: a title row (From, To, Cc) or a person with an address,
 * a name and, when the address belongs to a colleague, that user.
 */
public class PeopleListVo {
    private String title;
    private String email;
    private String name;
    private int type;
    private IUserVo userVo;

    public PeopleListVo() {
    }

    public PeopleListVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public IUserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(IUserVo userVo) {
        this.userVo = userVo;
    }
}
