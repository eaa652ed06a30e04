// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

/**
 * A world's time, weather and PvP; every change is printed.
 */
public class World {

    public enum Environment {
        NORMAL, NETHER, THE_END
    }

    private final String name;
    private final Environment environment;
    private long time;
    private boolean storm;
    private boolean thundering;
    private boolean pvp = true;
    private int saves;

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    /**
     * Always 0, 64, 0 in this stub; a real world's spawn can be moved with setSpawnLocation.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        Server.show(name + ": time set to " + time);
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
        Server.show(name + ": storm " + (storm ? "on" : "off"));
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
        Server.show(name + ": thunder " + (thundering ? "on" : "off"));
    }

    /**
     * Only prints; a real world stores the duration, readable with getClearWeatherDuration.
     */
    public void setClearWeatherDuration(int ticks) {
        Server.show(name + ": clear weather for " + ticks + " ticks");
    }

    public boolean getPVP() {
        return pvp;
    }

    public void setPVP(boolean pvp) {
        this.pvp = pvp;
        Server.show(name + ": PvP " + (pvp ? "on" : "off"));
    }

    /**
     * How many times the world was saved.
     */
    public int getSaves() {
        return saves;
    }

    public void save() {
        saves++;
        Server.show(name + ": saved");
    }
}
