// Stand-in for the LuckPerms plug-in, which the stand-in host registers in place of the real one:
// only what /playerinfo calls (a user's cached prefix and primary group).
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedDataManager;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;

import org.bukkit.Bukkit;

/**
 * Answers the LuckPerms API through proxies: every player who has joined is a user in the group
 * "default", with a prefix only where one was set. Any other call is unsupported.
 */
public final class LuckPermsStandIn implements InvocationHandler {

    private static final Map<UUID, String> prefixes = new HashMap<>();

    // The user a proxy answers for; null for the API itself and its user manager.
    private final UUID user;

    private LuckPermsStandIn(UUID user) {
        this.user = user;
    }

    /**
     * Registers with LuckPermsProvider, as the LuckPerms plug-in does when it enables.
     */
    public static void register() {
        try {
            Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
            register.setAccessible(true);
            register.invoke(null, proxy(LuckPerms.class, null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register the LuckPerms stand-in", e);
        }
    }

    public static void setPrefix(UUID user, String prefix) {
        prefixes.put(user, prefix);
    }

    private static <T> T proxy(Class<T> type, UUID user) {
        return type.cast(Proxy.newProxyInstance(
                type.getClassLoader(), new Class<?>[] {type}, new LuckPermsStandIn(user)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return switch (method.getName()) {
            case "getUserManager" -> proxy(UserManager.class, null);
            case "getUser" -> args[0] instanceof UUID id && Bukkit.getOfflinePlayer(id).getName() != null
                    ? proxy(User.class, id) : null;
            case "getCachedData" -> proxy(CachedDataManager.class, user);
            case "getMetaData" -> proxy(CachedMetaData.class, user);
            case "getPrefix" -> prefixes.get(user);
            case "getPrimaryGroup" -> "default";
            default -> throw new UnsupportedOperationException("LuckPerms stand-in: " + method.getName());
        };
    }
}
