/*
 * Turns a raw checkTypeData response into a typed callback. __process decodes the response into a
 * fresh version holder and map, then passes the result code and both values to the subclass's
 * process.
 */
package com.belrebex.protocol.publicconf;

/**
 * 回调纯虚基类
 */
public abstract class CheckTypeDataCallback implements com.belrebex.base.net.callback.ResponseProcessor
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode resNode)
	{
		com.belrebex.base.holder.LongHolder version = new com.belrebex.base.holder.LongHolder();
		java.util.TreeMap<String, String> config = new java.util.TreeMap<String, String>();
		int ret = PublicConfClient.__unpackCheckTypeData(resNode, version, config);
		process(ret,version.getValue(),config); 
	}

	/**
	 * Also called when ret is non-zero, in which case config may be empty or only partly filled.
	 */
	protected abstract void process(int ret, long version, java.util.TreeMap<String, String> config);
}
