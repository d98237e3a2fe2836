/* Stand-in for the ZenGame SDK's result listener. */
package com.zengame.platform.common;

import com.zengame.platform.exception.ZenException;

public interface RequestListener {
	void onError(ZenException e);

	void onComplete(String result);
}
