package launch

/**
 * What the launch service says about the app's site: its numeric id, and the versions of the site's
 * dynamic resources as "PARAMETER=<n>|GLOBAL=<n>|LABEL=<n>".
 */
class LaunchDetails(val siteId: String?, val launchVersion: String?)
