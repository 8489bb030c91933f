// Stand-in for the app's backend (no real server can be had): one backend module (/<name>/*.do).
package server;

/** A backend module: the folder under /telephone-operator-personal/ and the paths it answers. */
public interface Module {
    /** The folder, e.g. "ulogin" for /telephone-operator-personal/ulogin/*.do. */
    String name();

    /** Adds this module's paths, e.g. routes.open("register.do", ...) or routes.signed("getUser.do", ...). */
    void register(Routes routes);
}
