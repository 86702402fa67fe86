/*
 * Holds the status of one queue as strings: its state, its ready, unacknowledged and total message
 * counts, and the time it went idle, plus queueName and jrdmc. Each accessor reads or writes one
 * field with no conversion, so counts stay as text.
 */
package cn.syvatec.realestate.supervise.server.model;

/**
 *
 * @desc webAPP调用RabbitMQ 与前台交互类，用于状态数据封装
 */

    public class RabbitmqClientQueueInfo {
        private String state;
        /**
         * These underscored names match the keys the RabbitMQ management HTTP API uses for a
         * queue. Accessors such as getMessages_ready keep the underscore in the property name that
         * a JSON binder derives from them.
         */
        private String messages_ready;
        private String messages_unacknowledged;
        private String messages;
        private String queueName;
        private String jrdmc;
        private String idle_since;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMessages_ready() {
            return messages_ready;
        }

        public void setMessages_ready(String messages_ready) {
            this.messages_ready = messages_ready;
        }

        public String getMessages_unacknowledged() {
            return messages_unacknowledged;
        }

        public void setMessages_unacknowledged(String messages_unacknowledged) {
            this.messages_unacknowledged = messages_unacknowledged;
        }

        public String getMessages() {
            return messages;
        }

        public void setMessages(String messages) {
            this.messages = messages;
        }

        public String getQueueName() {
            return queueName;
        }

        public void setQueueName(String queueName) {
            this.queueName = queueName;
        }

        public String getJrdmc() {
            return jrdmc;
        }

        public void setJrdmc(String jrdmc) {
            this.jrdmc = jrdmc;
        }

        public String getIdle_since() {
            return idle_since;
        }

        public void setIdle_since(String idle_since) {
            this.idle_since = idle_since;
        }

}
