/*
 * Chat message model held in the activity's message lists. Identity comes from the message id, so
 * list lookups such as indexOf and remove match by id, not by object.
 */
package com.ellerio.story72h.activity;

public class PrivateMessageItem {
    final PrivateMessageActivity activity;
    private String messageId;
    private Long receiverId;
    private Long senderId;
    /**
     * Exposed through getStatus/setStatus. Server-loaded and successfully posted items get 0, a
     * failed post gets 2, and the post callback picks items in state 1 to resend.
     */
    private int type;
    /**
     * The list callback fills this flag from the activity's shouldShowTime for the message
     * timestamp.
     */
    private boolean sending;
    private String text;
    private long timestamp;
    /**
     * When set on a successful post, the item is moved to the end of the message list and the flag
     * is cleared.
     */
    private boolean needsReorder;

    public PrivateMessageItem(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String message_id) {
        this.messageId = message_id;
    }

    public Long getSenderId() {
        return this.senderId;
    }

    public void setSenderId(Long sender_id) {
        this.senderId = sender_id;
    }

    public Long getReceiverId() {
        return this.receiverId;
    }

    public void setReceiverId(Long receiver_id) {
        this.receiverId = receiver_id;
    }

    public boolean isSending() {
        return this.sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public int getStatus() {
        return this.type;
    }

    public void setStatus(int status) {
        this.type = status;
    }

    @Override
    public boolean equals(Object o) {
        // Two items with the same message id are equal even if other fields differ. The receiver's
        // id must be non-null whenever it is compared with another item.
        return o instanceof PrivateMessageItem ? getMessageId().equals(((PrivateMessageItem) o).getMessageId()) : super.equals(o);
    }

    @Override
    public int hashCode() {
        // Without an id the hash falls back to identity, which matches the identity fallback that
        // equals uses for other types.
        return getMessageId() != null ? getMessageId().hashCode() : super.hashCode();
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isNeedsReorder() {
        return this.needsReorder;
    }

    public void setNeedsReorder(boolean needsReorder) {
        this.needsReorder = needsReorder;
    }
}
