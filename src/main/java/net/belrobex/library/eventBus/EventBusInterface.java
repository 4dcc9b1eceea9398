package net.belrobex.library.eventBus;

/**
 * @描述: EventBus发送和注册
 */
public interface EventBusInterface {
        /**
         * 注册EventBus
         */
        void registerEventBus(Object presenter);

        /**
         * 发送event
         *
         * @param id
         */
        void sendEventBus(int id);

        /**
         * 发送event,附带数据信息
         *
         * @param id
         * @param data
         */
        void sendEventBus(int id, Object data);

        /**
         * @param entry 发送消息
         */
        void sendEventBus(EventBusEntity entry);

        /**
         * Counterpart of registerEventBus; callers should pass the same presenter object they
         * registered.
         */
        void unregister(Object presenter);
}
