/*
 * Describes one outgoing packet: an action code, optional message bytes, the channel to use, its
 * creation time and a checkLogin flag.
 */
package com.belrebex.base.component.aace.model;

import java.nio.channels.SocketChannel;

public class SndPkgNode {
	protected int action_;
	protected byte[] message_;
	protected SocketChannel channel_;
	protected long sendTime_;
	protected boolean checkLogin_;

	/**
	 * Defaults to action 1. As in every constructor, checkLogin is true unless the four-argument
	 * form is used.
	 */
	public SndPkgNode() {
		this.action_ = 1;
		this.message_ = null;
		// Every constructor stamps the wall-clock time of creation, not of sending; setSendTime
		// overwrites it.
		this.sendTime_ = System.currentTimeMillis();
		this.checkLogin_ = true;
	}

	public SndPkgNode(int action) {
		this.action_ = action;
		this.message_ = null;
		this.sendTime_ = System.currentTimeMillis();
		this.checkLogin_ = true;
	}

	public SndPkgNode(int action, byte[] message) {
		this.action_ = action;
		this.message_ = message;
		this.sendTime_ = System.currentTimeMillis();
		this.checkLogin_ = true;
	}

	/**
	 * The only constructor that can turn checkLogin off.
	 */
	public SndPkgNode(int action, byte[] message, boolean checkLogin) {
		this.action_ = action;
		this.message_ = message;
		this.sendTime_ = System.currentTimeMillis();
		this.checkLogin_ = checkLogin;
	}

	public int getAction() {
		return action_;
	}

	public SocketChannel getChannel() {
		return channel_;
	}

	public boolean getCheckLogin() {
		return checkLogin_;
	}

	public byte[] getMessage() {
		return message_;
	}

	public long getSendTime() {
		return sendTime_;
	}

	public void setAction(int action) {
		this.action_ = action;
	}

	/**
	 * No constructor sets the channel, so it stays null until this is called.
	 */
	public void setChannel(SocketChannel channel) {
		this.channel_ = channel;
	}

	public void setCheckLogin(boolean checkLogin) {
		this.checkLogin_ = checkLogin;
	}

	public void setMessage(byte[] message) {
		this.message_ = message;
	}

	public void setSendTime(long sendTime) {
		this.sendTime_ = sendTime;
	}
}
