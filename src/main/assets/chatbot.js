// Run by the in-app web view in the chat page (WebViewBridge.injectChatbot, with the setting
// enableChatbotInApp) each time the page loads something; once a page, it fits the page to the app:
// the page's own header goes (the app's header shows the title) and the question field takes the focus.
(function () {
    if (window.chatbotInApp) return;
    window.chatbotInApp = true;
    var header = document.querySelector('header');
    if (header) header.style.display = 'none';
    var question = document.querySelector('input[name=q]');
    if (question) question.focus();
})();
