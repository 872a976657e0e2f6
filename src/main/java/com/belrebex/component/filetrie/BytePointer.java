package com.belrebex.component.filetrie;

/**
 * A mutable position shared across NumberCodec calls; each call reads or writes at this position
 * and then advances it past the bytes it handled.
 */
public class BytePointer {
	protected int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public BytePointer(int position) {
		super();
		this.position = position;
	}
}
