package webview

/** What a web-view page is opened with: its title, URL, the request parameters (JSON, may be empty) and its type (SSCI, REFX, DX...). */
data class WebViewInfo(val title: String, val url: String, val params: String, val type: String)
