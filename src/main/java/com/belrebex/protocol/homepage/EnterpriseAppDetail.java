/*
 * Pairs an application record with its subscription relations and serializes them as two nested
 * Packable values, each preceded by a tag, inside a counted envelope; all three methods handle the
 * children in the same order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EnterpriseAppDetail implements Packable
{
	/**
	 * Both children start non-null so packData and size can delegate to them directly.
	 */
	protected EnterpriseAppInfo app_ = new EnterpriseAppInfo();
	protected SubscribeRelations subscribeRelations_ = new SubscribeRelations();
	
	public EnterpriseAppDetail () {
	}
	
	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(2);
		
		ret.add ("app");
		ret.add ("subscribeRelations");
		
		return ret;
	}
	
	public EnterpriseAppInfo getApp() {
		return app_;
	}
	
	public SubscribeRelations getSubscribeRelations() {
		return subscribeRelations_;
	}
	
	@Override
	public void packData(PackBuffer o) {
		
		// Count 2, then tag 6 before each child, which writes its own count and fields.
		o.putByte((byte)2);
		o.putByte((byte)6);
		app_.packData (o);
		
		o.putByte((byte)6);
		subscribeRelations_.packData (o);
	}
	
	public void setApp(EnterpriseAppInfo v) {
		app_ = v;
	}
	
	public void setSubscribeRelations(SubscribeRelations v) {
		subscribeRelations_ = v;
	}
	
	@Override
	public int size() {
		// Three envelope bytes: the count plus one tag per child.
		int ret = 3;
		ret += app_.size ();
		ret += subscribeRelations_.size ();
		return ret;
	}
	
	@Override
	public void unpackData(PackBuffer o) throws PackException {
		
		byte nFields = o.getByte();
		if (nFields < 2) 
			throw new PackException (3, "PACK_LENGTH_ERROR");
		
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)6) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		// A child set to null through a setter is recreated so decoding has an object to fill.
		if (app_ == null) 
			app_ = new EnterpriseAppInfo();
		
		app_.unpackData (o);
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)6) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		if (subscribeRelations_ == null) 
			subscribeRelations_ = new SubscribeRelations();
		
		subscribeRelations_.unpackData (o);
		// Extra fields are skipped; a count of 2 skips none.
		for (int i = 2; i < nFields; i++) 
			o.skipField();
	}
}
