package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * A red packet message: the packet's id and type, its title, the users it is meant for, the place of a location packet and its state (0 unopened, 1 opened).
 */
public class RedPacketVo implements Serializable {
    private long packetId;
    private int type;
    private String title;
    private List<ImUserVo> userList;
    private ImAddressVo address;
    private int state;

    public long getPacketId() {
        return packetId;
    }

    public void setPacketId(long packetId) {
        this.packetId = packetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImUserVo> getUserList() {
        return userList;
    }

    public void setUserList(List<ImUserVo> userList) {
        this.userList = userList;
    }

    public ImAddressVo getAddress() {
        return address;
    }

    public void setAddress(ImAddressVo address) {
        this.address = address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
