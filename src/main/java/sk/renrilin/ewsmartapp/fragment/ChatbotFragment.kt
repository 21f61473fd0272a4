/*
 * Shows the chatbot conversation in a list bound to the view model's message list. Each user
 * reply, whether an option tapped in the adapter or typed text, goes to viewModel.acceptResponse.
 * The view model reports back through the IChatbotView callbacks: each new request, response or
 * error adds one row and scrolls to it, while showHistory redraws the whole list. Bot responses
 * carry a type and a params map. Most types start an action after a short delay, such as opening a
 * page, screen, dialer or mail app, finishing the chat, or asking the view model for order or
 * account state.
 */
package sk.renrilin.ewsmartapp.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.activity.DashboardActivity
import sk.renrilin.ewsmartapp.activity.EnterLoyaltyClubActivity
import sk.renrilin.ewsmartapp.activity.LoginActivity
import sk.renrilin.ewsmartapp.activity.MapStoreActivity
import sk.renrilin.ewsmartapp.activity.OrderListActivity
import sk.renrilin.ewsmartapp.activity.ProfileDetailActivity
import sk.renrilin.ewsmartapp.activity.WebViewActivity
import sk.renrilin.ewsmartapp.adapter.ChatbotListAdapter
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment
import sk.renrilin.ewsmartapp.rest.model.BotMessage
import sk.renrilin.ewsmartapp.rest.model.MessageType
import sk.renrilin.ewsmartapp.rest.model.UserMessage
import sk.renrilin.ewsmartapp.service.ConnectionProvider
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator
import sk.renrilin.ewsmartapp.viewmodel.ChatbotViewModel
import sk.renrilin.ewsmartapp.viewmodel.view.IChatbotView
import timber.log.Timber

/**
 * Milliseconds to wait after a FINISH message before pressing back.
 */
private const val CHATBOT_FINISH_DELAY = 2_000L

/**
 * Milliseconds to wait after a URL, LINK, CALL or MAIL message before starting its intent.
 */
private const val CHATBOT_ACTION_INTENT_DELAY = 500L

class ChatbotFragment : ProjectBaseFragment<IChatbotView, ChatbotViewModel>(), IChatbotView {

    private lateinit var chatbotListAdapter: ChatbotListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    = inflater.inflate(R.layout.fragment_chatbot, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.chatbot_list_animation)

        // Option taps from the adapter become a UserMessage with the action value and the
        // displayed text. The event name and feedback flag pass through unchanged.
        chatbotListAdapter = ChatbotListAdapter(requireContext(), viewModel.messages) {actionValue, displayValue, eventName, isFeedbackClick -> viewModel.acceptResponse(UserMessage(actionValue, displayValue, mapOf()), eventName, isFeedbackClick) }
        requireView().findViewById<RecyclerView>(R.id.chatbot_messages_list).adapter = chatbotListAdapter
        // stackFromEnd pins a short conversation to the bottom of the list, next to the input.
        requireView().findViewById<RecyclerView>(R.id.chatbot_messages_list).layoutManager = LinearLayoutManager(requireContext()).also { it.stackFromEnd = true }
        requireView().findViewById<RecyclerView>(R.id.chatbot_messages_list).layoutAnimation = controller
        // A typed question goes out with no action id; its text is also the event name.
        val input = requireView().findViewById<EditText>(R.id.chatbot_input)
        val send = requireView().findViewById<View>(R.id.chatbot_button_send_message)
        send.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                input.text.clear()
                viewModel.acceptResponse(UserMessage("", text, mapOf()), text, false)
            }
        }
        // The keyboard's action key sends as if the button was tapped. performClick returns true
        // here, so every editor action is consumed.
        input.setOnEditorActionListener { _, _, _ -> send.performClick() }
        setModelView(this)
        startConversation()
    }

    private fun startConversation() {
        // The listener is set again on each call. A retry runs the connectivity check again and
        // starts the conversation only if a connection is available.
        requireView().findViewById<TextView>(R.id.chatbot_retry_button).setOnClickListener { startConversation() }

        if (ServiceLocator.get(ConnectionProvider::class.java).isConnectionAvailable()) {
            requireView().findViewById<LinearLayout>(R.id.chatbot_no_connection_layout).visibility = View.GONE
            viewModel.startConversation()
        } else {
            requireView().findViewById<LinearLayout>(R.id.chatbot_no_connection_layout).visibility = View.VISIBLE
        }
    }

    override fun showRequest() {onItemInserted()}

    override fun showResponse(botMessage: BotMessage) {
        onItemInserted()
        when(botMessage.type) {
            MessageType.URL -> {
                // The coroutine runs on the activity's lifecycle scope, which can outlive this
                // fragment. The isAdded check after the delay keeps requireActivity from throwing
                // once the fragment is detached. Nothing opens without a url param.
                activity?.lifecycle?.coroutineScope?.launch { delay(CHATBOT_ACTION_INTENT_DELAY); if (!isAdded) return@launch; botMessage.params?.get("url")?.let { WebViewActivity.call(requireActivity(), it, "") } }
            }
            MessageType.LINK -> {
                activity?.lifecycle?.coroutineScope?.launch {
                    delay(CHATBOT_ACTION_INTENT_DELAY)
                    if (!isAdded) return@launch
                    // Maps the destination param to a screen. ACCOUNT_DETAIL and SETTINGS both
                    // open the profile detail. An unknown or missing destination only shows a
                    // snackbar.
                    when(botMessage.params?.get("destination")) {
                        "BECOME_LOYALTY" -> EnterLoyaltyClubActivity.call(requireActivity())
                        "LOGIN" -> LoginActivity.call(requireActivity())
                        "STORES" -> MapStoreActivity.call(requireActivity())
                        "PRODUCT_SEARCH" -> DashboardActivity.call(requireActivity(), null, DashboardActivity.PAGER_PRODUCTS)
                        "ORDERS" -> OrderListActivity.call(requireActivity())
                        "ACCOUNT_DETAIL" -> ProfileDetailActivity.call(requireContext())
                        "SETTINGS" -> ProfileDetailActivity.call(requireContext())
                        else -> {
                            view?.let{
                                Snackbar.make(it, getString(R.string.chatbot_destination_not_found), Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
            MessageType.CALL -> {
                activity?.lifecycle?.coroutineScope?.launch {
                    delay(CHATBOT_ACTION_INTENT_DELAY)
                    botMessage.params?.get("phone")?.let {
                        val dialIntent = Intent(Intent.ACTION_DIAL)
                        dialIntent.data = Uri.parse("tel:$it")
                        try {
                            // On a device with no dialer app, startActivity throws
                            // ActivityNotFoundException. The error is logged and the chat carries
                            // on.
                            startActivity(dialIntent)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }
            MessageType.MAIL -> {
                activity?.lifecycle?.coroutineScope?.launch {
                    delay(CHATBOT_ACTION_INTENT_DELAY)
                    if (!isAdded) return@launch
                    val subject = botMessage.params?.get("subject") ?: ""
                    val mail = botMessage.params?.get("mail") ?: ""
                    // Only the subject is percent-encoded, so a subject of "Order 12" goes out as
                    // "Order%2012". A missing mail or subject param becomes an empty string.
                    val uri = "mailto:$mail?subject=${Uri.encode(subject)}"
                    val dialIntent = Intent(Intent.ACTION_SENDTO)
                    dialIntent.data = Uri.parse(uri)
                    // A chooser lets the user pick the mail app that handles the SENDTO intent.
                    startActivity(Intent.createChooser(dialIntent, getString(R.string.chatbot_send_mail_intent_title)))
                }
            }
            MessageType.FINISH -> {
                activity?.lifecycle?.coroutineScope?.launch {
                    delay(CHATBOT_FINISH_DELAY)
                    // Pressing back after the delay leaves the chat screen. The activity is
                    // null-checked because it may be gone by then.
                    activity?.onBackPressed()
                }
            }
            MessageType.HIDDEN -> {
                // Hidden messages start no intent here. They go to the view model according to
                // their action param, and any other or missing action does nothing.
                val action = botMessage.params?.get("action") ?: ""
                when (action) {
                    "order_state" -> viewModel.checkOrderState(botMessage)
                    "account_state" -> viewModel.checkAccountState(botMessage)
                }
            }
            else -> {
            }
        }
    }

    override fun showHistory() {
        // The whole restored history is redrawn at once, then the list jumps to the newest
        // message.
        chatbotListAdapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.chatbot_messages_list).scrollToPosition(chatbotListAdapter.itemCount - 1)
    }

    override fun showChatbotTyping(typing: Boolean) {
        requireView().findViewById<View>(R.id.chatbot_typing_message).visibility = if (typing) View.VISIBLE else View.GONE
    }

    override fun showChatbotError() {onItemInserted()}

    private fun onItemInserted() {
        // Assumes one message was just added to the end of the adapter's list. For example, with 5
        // messages, row 4 is announced as inserted and scrolled into view.
        chatbotListAdapter.notifyItemInserted(chatbotListAdapter.itemCount - 1)
        requireView().findViewById<RecyclerView>(R.id.chatbot_messages_list).scrollToPosition(chatbotListAdapter.itemCount - 1)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChatbotFragment()
    }
}
