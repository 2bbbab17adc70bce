// The web side of the app's native bridge: the in-app web view runs it in each page it starts and
// finishes (WebViewBridge.onUserProfileResponse). Pages reach the app through window.NativeBridge
// (WebViewActivity.JavaScriptBridge); the app reaches the page through window.nativeAppCommunication,
// whose onCloseClicked it calls to close a pop-up page.
(function () {
    if (window.nativeAppCommunication || typeof NativeBridge === 'undefined') return;
    window.nativeAppCommunication = {
        appInfo: JSON.parse(NativeBridge.getDeviceAppInfo()),
        onCloseClicked: function () { history.back(); }
    };
})();
