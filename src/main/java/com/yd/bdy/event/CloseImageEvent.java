/*
 * Plain event object that carries one public int position, set when it is constructed.
 */
package com.yd.bdy.event;

public class CloseImageEvent {

    public int pos;

    public CloseImageEvent(int pos) {
        this.pos = pos;
    }
}
