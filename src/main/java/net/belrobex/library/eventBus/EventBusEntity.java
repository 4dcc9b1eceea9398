/*
 * Message object posted on the event bus: an int type that subscribers check, plus an optional
 * payload object.
 */
package net.belrobex.library.eventBus;

/**
 * @描述: EventBus传递的消息，type区分消息，object携带数据
 */
public class EventBusEntity {
    private int type;
    private Object object;

    public EventBusEntity() {
    }

    /**
     * With this constructor the payload stays null; with the no-argument constructor the type is
     * also 0.
     */
    public EventBusEntity(int type) {
        this.type = type;
    }

    public EventBusEntity(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
