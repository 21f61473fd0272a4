/*
 * Shows a chatbot conversation as a RecyclerView list of sent (user) and received (bot) bubbles.
 * getItemViewType maps each message's class to a ViewMessageType value, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder and message back before
 * binding. A bot bubble builds its text, its grouped action buttons and, for the newest message
 * only, back/reset and feedback controls. Every control passes an id, label and event name to
 * onActionClick, and the lastPosition field makes each position play the entry animation only the
 * first time it is bound while moving forward.
 */
package sk.renrilin.ewsmartapp.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.rest.model.ActionType
import sk.renrilin.ewsmartapp.rest.model.BotMessage
import sk.renrilin.ewsmartapp.rest.model.ChatbotMessage
import sk.renrilin.ewsmartapp.rest.model.MessageType
import sk.renrilin.ewsmartapp.rest.model.UserMessage

/**
 * [ChatbotListAdapter] defines a recyclerview adapter for chatbot messages
 */
class ChatbotListAdapter(
        private val context: Context,
        private val messages: ArrayList<ChatbotMessage>,
        private val onActionClick: (actionId: String, actionText: String, eventName: String, isFeedbackPresent: Boolean) -> Unit):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Highest position that has played the entry animation. It starts at -1 so position 0 animates
     * on its first bind, and this class never lowers it.
     */
    private var lastPosition = -1

    /**
     * These values travel from getItemViewType through RecyclerView into onCreateViewHolder as the
     * viewType int.
     */
    enum class ViewMessageType(val value: Int) {
        USER(1),
        BOT(2);

        companion object {
            /**
             * first throws NoSuchElementException when no constant carries the value, for example
             * 3.
             */
            fun fromInt(value: Int) = ViewMessageType.values().first { it.value == value }
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewMessageType = ViewMessageType.fromInt(viewType)

        return when (viewMessageType) {
            ViewMessageType.USER -> UserMessageVH(LayoutInflater.from(parent.context).inflate(R.layout.chat_message_sent_layout, parent, false))
            ViewMessageType.BOT -> BotMessageVH(LayoutInflater.from(parent.context).inflate(R.layout.chat_message_received_layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = messages[position]

        // The casts below hold only while the message at this position has the same class that
        // getItemViewType reported when the holder was created.
        val itemViewType = ViewMessageType.fromInt(holder.itemViewType)
        when (itemViewType) {
            ViewMessageType.USER -> (holder as UserMessageVH).bind(item as UserMessage, context)
            // isLastMsg is true only for the final index, for example position 4 when the list
            // holds 5 messages.
            ViewMessageType.BOT -> (holder as BotMessageVH).bind(item as BotMessage, context, position == messages.size-1)
        }
        // Called on every bind; setAnimation decides whether anything actually plays.
        setAnimation(holder.itemView, position)
    }

    /**
     * Any ChatbotMessage subtype other than BotMessage or UserMessage throws, naming its class in
     * the message.
     */
    override fun getItemViewType(position: Int): Int = when(messages[position]) {
        is BotMessage -> ViewMessageType.BOT.value
        is UserMessage -> ViewMessageType.USER.value
        else -> throw IllegalStateException("Unknown chatbot message view type: ${messages[position].javaClass.canonicalName}")
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Binding positions 0, 1 and 2 animates each one and leaves lastPosition at 2. Rebinding
     * position 1 after scrolling back plays nothing.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.chatbot_item_animation)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    /**
     * User chatbot message - sent chat bubble
     */
    inner class UserMessageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The container is emptied first because holders are recycled, and old bubbles would
         * otherwise stay. With empty text, the item stays empty.
         */
        fun bind(userMessage: UserMessage, context: Context) {
            itemView.findViewById<FrameLayout>(R.id.chat_message_sent_messages).removeAllViews()

            if (userMessage.text.isNotEmpty()) {
                /* messages */
                val userMessageLayout = LayoutInflater.from(context).inflate(R.layout.chat_message_sent_message, itemView.findViewById(R.id.chat_message_sent_messages), false)
                userMessageLayout.findViewById<TextView>(R.id.chat_message_sent_content).text = userMessage.text
                itemView.findViewById<FrameLayout>(R.id.chat_message_sent_messages).addView(userMessageLayout)
            }
        }
    }

    /**
     * Bot chatbot message - received chat bubble
     */
    inner class BotMessageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(botMessage: BotMessage, context: Context, isLastMsg: Boolean) {
            itemView.findViewById<LinearLayout>(R.id.chat_message_received_messages).removeAllViews()
            // The feedback message container is cleared only here, not in clearAfterClick, so a
            // feedback question stays visible after it has been answered.
            itemView.findViewById<LinearLayout>(R.id.chat_message_received_feedback_message).removeAllViews()

            // Empties the three button containers, which may still hold controls from the message
            // this recycled holder showed before.
            clearAfterClick()

            // Hidden messages are bound as an empty item, after the clearing above.
            if (botMessage.type == MessageType.HIDDEN) {
                return
            }

            // Computed once and passed with every click from this bubble. It is false when actions
            // is null.
            val isFeedbackPresent = botMessage.actions?.any { it.actionType == ActionType.FEEDBACK || it.actionType == ActionType.FINAL_FEEDBACK } ?: false

            /* messages */
            botMessage.messages.forEachIndexed { index, message ->
                val messageLayout = LayoutInflater.from(context).inflate(R.layout.chat_message_received_message, itemView.findViewById(R.id.chat_message_received_messages), false)

                // Background by index: a single message keeps the layout default. With 2 messages,
                // index 1 gets "last". With 3, index 0 keeps the default, index 1 gets "middle"
                // and index 2 gets "last".
                if (botMessage.messages.size > 1 && index == botMessage.messages.size - 1)
                    messageLayout.setBackgroundResource(R.drawable.chat_message_received_background_last)
                if (botMessage.messages.size > 2 && index > 0 && index < botMessage.messages.size - 1)
                    messageLayout.setBackgroundResource(R.drawable.chat_message_received_background_middle)

                val textView = messageLayout.findViewById<TextView>(R.id.chat_message_received_content)
                // FROM_HTML_MODE_COMPACT exists from API 24, so older devices use the deprecated
                // one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    textView.text = Html.fromHtml(message)
                }
                // Text with anchor markup already carries link spans from Html, so it only needs
                // LinkMovementMethod to make them clickable. Other text is scanned by Linkify for
                // plain web URLs.
                if (message.contains("<a href")) {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    Linkify.addLinks(textView, Linkify.WEB_URLS)
                }

                itemView.findViewById<LinearLayout>(R.id.chat_message_received_messages).addView(messageLayout)
            }

            /* actions */
            botMessage.actions?.filter { it.actionType == ActionType.ACTION }?.groupBy { it.group }?.values?.sortedBy { it.first().group }?.forEach { actionGroup ->
                val groupLayout = LayoutInflater.from(context).inflate(R.layout.chat_actions_vertical, itemView.findViewById(R.id.chat_message_received_actions), false) as LinearLayout
                // Only ACTION-type actions become buttons. They are grouped by group value, the
                // groups are ordered by that value, and each group gets its own vertical layout
                // with buttons sorted by order. Example: group 2 [order 1] and group 1 [order 2,
                // order 1] produce the group 1 layout first, with its order 1 button above its
                // order 2 button.
                actionGroup.sortedBy { it.order }.forEach { action ->
                    val actionLayout = LayoutInflater.from(context).inflate(R.layout.chat_action, groupLayout, false)
                    actionLayout.findViewById<TextView>(R.id.chat_action_text).text = action.buttonText
                    // Clicking removes every button of this bubble so it cannot be pressed again,
                    // then reports the action. The template turns eventName into a String whatever
                    // its value.
                    actionLayout.setOnClickListener {
                        clearAfterClick()
                        onActionClick(action.id, action.buttonText, "${action.eventName}", isFeedbackPresent)
                    }
                    groupLayout.addView(actionLayout)
                }
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_actions).addView(groupLayout)
            }

            // For any message but the newest, this removes the ACTION groups just added and skips
            // the back, reset and feedback controls, so only the last bot bubble is interactive.
            if (!isLastMsg) {
                clearAfterClick()
                return
            }

            /* back/reset */
            botMessage.actions?.find { it.actionType == ActionType.BACK }?.let {
                // Only the first BACK action is used, and its fields are ignored. The layout takes
                // its params from the actions container but is added to the return actions
                // container, and its click reports id "0" with event "back".
                val backLayout = LayoutInflater.from(context).inflate(R.layout.chat_layout_back, itemView.findViewById(R.id.chat_message_received_actions), false)
                backLayout.findViewById<LinearLayout>(R.id.chat_action_back).setOnClickListener {
                    clearAfterClick()
                    onActionClick("0", context.resources.getString(R.string.chatbot_feedback_back), "back", isFeedbackPresent)
                }
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_return_actions).addView(backLayout)
            }
            botMessage.actions?.find { it.actionType == ActionType.RESET_BACK }?.let {
                // RESET_BACK adds a layout with two targets. Back reports the same "0"/"back" as a
                // BACK action, and reset reports "4"/"reset". If both BACK and RESET_BACK are
                // present, both layouts are shown.
                val backLayout = LayoutInflater.from(context).inflate(R.layout.chat_layout_reset_back, itemView.findViewById(R.id.chat_message_received_actions), false)
                backLayout.findViewById<LinearLayout>(R.id.chat_action_back).setOnClickListener {
                    clearAfterClick()
                    onActionClick("0", context.resources.getString(R.string.chatbot_feedback_back), "back", isFeedbackPresent)
                }
                backLayout.findViewById<LinearLayout>(R.id.chat_action_reset).setOnClickListener {
                    clearAfterClick()
                    onActionClick("4", context.resources.getString(R.string.chatbot_reset), "reset", isFeedbackPresent)
                }
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_return_actions).addView(backLayout)
            }

            /* feedback */
            botMessage.actions?.find { it.actionType == ActionType.FEEDBACK }?.let {
                // add message
                val feedbackLayout = LayoutInflater.from(context).inflate(R.layout.chat_message_received_message, itemView.findViewById(R.id.chat_message_received_messages), false)
                // A FEEDBACK action's buttonText is shown as an extra bot bubble in the feedback
                // message container, not as a button label.
                feedbackLayout.findViewById<TextView>(R.id.chat_message_received_content).text = it.buttonText
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_feedback_message).addView(feedbackLayout)
                // add actions
                val actionLayout = LayoutInflater.from(context).inflate(R.layout.chat_action_feedback, itemView.findViewById(R.id.chat_message_received_actions), false)
                // The yes and no answers report ids "-2" and "-3", and each first clears every
                // button of this bubble.
                actionLayout.findViewById<LinearLayout>(R.id.chat_message_feedback_positive).setOnClickListener {
                    clearAfterClick()
                    onActionClick("-2", context.resources.getString(R.string.chatbot_feedback_yes), "feedback_yes", isFeedbackPresent)
                }
                actionLayout.findViewById<LinearLayout>(R.id.chat_message_feedback_negative).setOnClickListener {
                    clearAfterClick()
                    onActionClick("-3", context.resources.getString(R.string.chatbot_feedback_no), "feedback_no", isFeedbackPresent)
                }
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_feedback_actions).addView(actionLayout)
            }
            botMessage.actions?.find { it.actionType == ActionType.FINAL_FEEDBACK }?.let {
                // add message
                val feedbackLayout = LayoutInflater.from(context).inflate(R.layout.chat_message_received_message, itemView.findViewById(R.id.chat_message_received_messages), false)
                // FINAL_FEEDBACK follows the same pattern with ids "-4" and "-5", and its no
                // answer uses its own label string. If both feedback kinds are present, both
                // questions and both button sets appear.
                feedbackLayout.findViewById<TextView>(R.id.chat_message_received_content).text = it.buttonText
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_feedback_message).addView(feedbackLayout)
                // add actions
                val actionLayout = LayoutInflater.from(context).inflate(R.layout.chat_action_final_feedback, itemView.findViewById(R.id.chat_message_received_actions), false)
                actionLayout.findViewById<LinearLayout>(R.id.chat_message_final_feedback_positive).setOnClickListener {
                    clearAfterClick()
                    onActionClick("-4", context.resources.getString(R.string.chatbot_feedback_yes), "final_feedback_yes", isFeedbackPresent)
                }
                actionLayout.findViewById<LinearLayout>(R.id.chat_message_final_feedback_negative).setOnClickListener {
                    clearAfterClick()
                    onActionClick("-5", context.resources.getString(R.string.chatbot_feedback_no_final), "final_feedback_no", isFeedbackPresent)
                }
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_feedback_actions).addView(actionLayout)
            }
        }

        /**
         * Removes only the interactive containers and keeps message bubbles and feedback question
         * text. invalidate requests a redraw of the item. It runs at the start of bind, after
         * every click and for non-last messages.
         */
        private fun clearAfterClick() {
            itemView.findViewById<LinearLayout>(R.id.chat_message_received_feedback_actions).removeAllViews()
            itemView.findViewById<LinearLayout>(R.id.chat_message_received_actions).removeAllViews()
            itemView.findViewById<LinearLayout>(R.id.chat_message_received_return_actions).removeAllViews()
            itemView.invalidate()
        }
    }

}
