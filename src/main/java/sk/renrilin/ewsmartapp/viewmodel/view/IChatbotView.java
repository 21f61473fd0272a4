package sk.renrilin.ewsmartapp.viewmodel.view;

import sk.renrilin.ewsmartapp.rest.model.BotMessage;

public interface IChatbotView extends IBaseView {

    /**
     * The user's message was added to the conversation.
     */
    void showRequest();

    void showResponse(BotMessage botMessage);

    /**
     * The stored conversation was loaded.
     */
    void showHistory();

    void showChatbotTyping(boolean typing);

    void showChatbotError();
}
