/*
 * Wraps the default greenrobot EventBus in a lazily created singleton. Objects register to receive
 * posts, and each sendEventBus overload builds or takes an EventBusEntity and posts it to the
 * registered subscribers.
 */
package net.belrobex.library.eventBus;

import de.greenrobot.event.EventBus;

/**
 * @描述: EventBus发送和注册，订阅者以onEvent(EventBusEntity)等方法接收
 */
public class EventBusUtils implements EventBusInterface {
    private static EventBusUtils instance;

    public static EventBusUtils getInstance() {
        if (instance == null) {
            synchronized (EventBusUtils.class) {
                if (instance == null) {
                    instance = new EventBusUtils();
                }
            }
        }
        return instance;
    }

    @Override
    public void registerEventBus(Object presenter) {
        // The isRegistered check lets this be called repeatedly, because EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
    }

    @Override
    public void sendEventBus(int id) {
        // The id becomes the entity's type, and the payload is left null.
        sendEventBus(new EventBusEntity(id));
    }

    @Override
    public void sendEventBus(int id, Object data) {
        sendEventBus(new EventBusEntity(id, data));
    }

    @Override
    public void sendEventBus(EventBusEntity entry) {
        // Every send overload ends here, so all messages travel as EventBusEntity.
        EventBus.getDefault().post(entry);
    }

    @Override
    public void unregister(Object presenter) {
        EventBus.getDefault().unregister(presenter);
    }
}
