/*
 * Turns an asynchronous getEmployeePhotoUrl response into a call to process, decoding it with the
 * same HrSrvClient routine the blocking call uses.
 */
package com.belrebex.protocol.hremployeeinfo;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetEmployeePhotoUrlCallback implements ResponseProcessor{

	@Override
	public void __process( ResponseNode rsp ){
		StringHolder _urlSmall = new StringHolder();
		StringHolder _urlLarge = new StringHolder();
		// On a nonzero retcode the URLs may be unset or only partly filled.
		process( HrSrvClient.__unpackGetEmployeePhotoUrl( rsp, _urlSmall, _urlLarge ),
				_urlSmall.getValue(), _urlLarge.getValue() );
	}

	protected abstract void process( int retcode, String urlSmall, String urlLarge );

}
