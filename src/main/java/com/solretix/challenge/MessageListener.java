/*
 * Listener, extending BaseListener, that receives a string together with a Model.
 */
package com.solretix.challenge;

import model.Model;

public interface MessageListener extends BaseListener {
	void onMessage(String str, Model model);
}
