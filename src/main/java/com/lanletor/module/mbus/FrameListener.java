/*
 * Callback that FrameOutputStream invokes with each frame its parser completes.
 */
package com.lanletor.module.mbus;

interface FrameListener {
	void onFrame( MBusFrame frame );
}
