/*
 * Generic payload posted through EventBusUtil: an int eventCode that receivers switch on, plus up
 * to five values of the single type T. Each longer constructor sets one more field in the order
 * data, record, source, sourceData, recordData, leaving the rest null, and setters can change any
 * field afterwards.
 */
package com.example.tianheng.tianheng.util;

/**
 * All five payload fields share T, so an event carrying values of different kinds needs a common
 * type such as Object.
 */
public class EventBean<T> {
    /**
     * The only field every constructor sets; PortraitFragment.onEventReceived, for one, dispatches
     * on it.
     */
    private int eventCode;
    /**
     * PortraitFragment reads this as the Base64 String for FACE_ICON and posts a List<String> of
     * URIs in it for FACE.
     */
    private T data;
    private T record;
    private T source;
    private T sourceData;
    private T recordData;

    public EventBean(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventBean(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventBean(int eventCode, T data, T record) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
    }

    public EventBean(int eventCode, T data, T record, T source) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
        this.source = source;
    }

    public EventBean(int eventCode, T data, T record, T source, T sourceData) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
        this.source = source;
        this.sourceData = sourceData;
    }

    public EventBean(int eventCode, T data, T record, T source, T sourceData, T recordData) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
        this.source = source;
        this.sourceData = sourceData;
        this.recordData = recordData;
    }

    public T getRecordData() {
        return recordData;
    }

    public void setRecordData(T recordData) {
        this.recordData = recordData;
    }

    public T getSourceData() {
        return sourceData;
    }

    public void setSourceData(T sourceData) {
        this.sourceData = sourceData;
    }

    public T getSource() {
        return source;
    }

    public void setSource(T source) {
        this.source = source;
    }

    public T getRecord() {
        return record;
    }

    public void setRecord(T record) {
        this.record = record;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


}
