/*
 * Keeps named routing profiles and hands out their parts by class. register builds a profile from
 * a map whose keys are Class objects and whose values are the matching instances, and lookup maps
 * a Class key back to the same profile field. apply makes a stored profile the active one on a
 * ClassRefCache. Every Class key is resolved lazily through static fields on ClassRefCache: a null
 * field is filled once by loading the class by name, and later calls reuse it. profileNames is a
 * read-only view over the map's keys, so it follows every register and remove.
 */
package app.draw;

import X.M.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SettingsRegistry {
    /**
     * Raw map from profile name to RoutingProfile; a second register with the same name replaces
     * the earlier profile.
     */
    Map profiles; // Map<String, RoutingProfile>

    /**
     * The constructor does not put this profile into profiles, so lookup and apply find it by name
     * only if a profile is also registered under that name.
     */
    private final RoutingProfile defaultProfile = new RoutingProfile("DEFAULT");

    private SettingsRegistry() {
        // The default profile gets only the two parts that register insists on being non-null.
        defaultProfile.costModel = new CostModel();
        defaultProfile.bendHandler = new BendHandlerImpl();

        profiles = new HashMap();
        // Built once over the live keySet, so it shows later puts and removes, while callers
        // cannot change the map through it.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /** @return Map<Class, Object> */
    public Map createDefaults() {
        Class costModelClass;
        Class bendHandlerClass;

        // A new map on each call, so a caller can add entries to it before passing it to register
        // without affecting other callers.
        Map map = new HashMap();

        // Use the cached Class if it is set; otherwise load it by name and store it, so both
        // branches give the same key that register and lookup use.
        if (ClassRefCache.costModelClass != null) { costModelClass = ClassRefCache.costModelClass; }
        else { costModelClass = ClassRefCache.costModelClass = ClassRefCache.loadClass("X.M.XR"); }

        map.put(costModelClass, new CostModel());

        if (ClassRefCache.bendHandlerClass != null) { bendHandlerClass = ClassRefCache.bendHandlerClass; } else { bendHandlerClass = ClassRefCache.bendHandlerClass = ClassRefCache.loadClass("X.M.uF"); }

        map.put(bendHandlerClass, new BendHandlerImpl());

        // Passing this map straight to register gives a profile with only costModel and
        // bendHandler set, which passes both of register's checks.
        return map;
    }

    /**
     * @param name String
     * @param instances Map<Class, Object>
     */
    public void register(String name, Map instances) {
        Class clazz;

        // Each following pair resolves a Class key and casts the value stored under it; a key
        // missing from instances leaves that field null, and a value of the wrong type throws
        // ClassCastException before any check runs.
        RoutingProfile profile = new RoutingProfile(name);
        if (ClassRefCache.pathCalculatorClass != null) { clazz = ClassRefCache.pathCalculatorClass; } else { clazz = ClassRefCache.pathCalculatorClass = ClassRefCache.loadClass("X.M.m_"); }

        profile.pathCalculator = (m_) instances.get(clazz);
        if (ClassRefCache.obstacleMapClass != null) { clazz = ClassRefCache.obstacleMapClass; } else { clazz = ClassRefCache.obstacleMapClass = ClassRefCache.loadClass("X.M.Xe"); }

        profile.obstacleMap = (Xe) instances.get(clazz);
        if (ClassRefCache.netListClass != null) { clazz = ClassRefCache.netListClass; } else { clazz = ClassRefCache.netListClass = ClassRefCache.loadClass("X.M.Pa"); }

        profile.netList = (Pa) instances.get(clazz);
        if (ClassRefCache.viaRulesClass != null) { clazz = ClassRefCache.viaRulesClass; } else { clazz = ClassRefCache.viaRulesClass = ClassRefCache.loadClass("X.M.o5"); }

        profile.viaRules = (o5) instances.get(clazz);
        if (ClassRefCache.gridSettingsClass != null) { clazz = ClassRefCache.gridSettingsClass; } else { clazz = ClassRefCache.gridSettingsClass = ClassRefCache.loadClass("X.M.VU"); }

        profile.gridSettings = (VU) instances.get(clazz);
        if (ClassRefCache.bendHandlerClass != null) { clazz = ClassRefCache.bendHandlerClass; } else { clazz = ClassRefCache.bendHandlerClass = ClassRefCache.loadClass("X.M.uF"); }

        profile.bendHandler = (uF) instances.get(clazz);
        if (ClassRefCache.wireRulesClass != null) { clazz = ClassRefCache.wireRulesClass; } else { clazz = ClassRefCache.wireRulesClass = ClassRefCache.loadClass("X.M.pJ"); }

        profile.wireRules = (pJ) instances.get(clazz);
        if (ClassRefCache.layerStackClass != null) { clazz = ClassRefCache.layerStackClass; } else { clazz = ClassRefCache.layerStackClass = ClassRefCache.loadClass("X.M.Ep"); }

        profile.layerStack = (Ep) instances.get(clazz);
        if (ClassRefCache.padRulesClass != null) { clazz = ClassRefCache.padRulesClass; } else { clazz = ClassRefCache.padRulesClass = ClassRefCache.loadClass("X.M.Xu"); }

        profile.padRules = (Xu) instances.get(clazz);
        if (ClassRefCache.drcRulesClass != null) { clazz = ClassRefCache.drcRulesClass; } else { clazz = ClassRefCache.drcRulesClass = ClassRefCache.loadClass("X.M.MA"); }

        profile.drcRules = (MA) instances.get(clazz);
        if (ClassRefCache.costModelClass != null) { clazz = ClassRefCache.costModelClass; } else { clazz = ClassRefCache.costModelClass = ClassRefCache.loadClass("X.M.XR"); }

        profile.costModel = (XR) instances.get(clazz);
        if (ClassRefCache.pathwayClass != null) { clazz = ClassRefCache.pathwayClass; } else { clazz = ClassRefCache.pathwayClass = ClassRefCache.loadClass("X.M.P"); }

        profile.pathway = (P) instances.get(clazz);
        if (ClassRefCache.traceSettingsClass != null) { clazz = ClassRefCache.traceSettingsClass; } else { clazz = ClassRefCache.traceSettingsClass = ClassRefCache.loadClass("X.M.M8"); }

        profile.traceSettings = (M8) instances.get(clazz);
        if (ClassRefCache.routeStatsClass != null) { clazz = ClassRefCache.routeStatsClass; } else { clazz = ClassRefCache.routeStatsClass = ClassRefCache.loadClass("X.M.EM"); }

        profile.routeStats = (EM) instances.get(clazz);
        if (ClassRefCache.clearanceRulesClass != null) { clazz = ClassRefCache.clearanceRulesClass; } else { clazz = ClassRefCache.clearanceRulesClass = ClassRefCache.loadClass("X.M.Pn"); }

        profile.clearanceRules = (Pn) instances.get(clazz);
        if (ClassRefCache.routeResultClass != null) { clazz = ClassRefCache.routeResultClass; } else { clazz = ClassRefCache.routeResultClass = ClassRefCache.loadClass("X.M.W9"); }

        profile.routeResult = (W9) instances.get(clazz);

        // The checks run only after every field is filled; the profile is stored only when
        // bendHandler and costModel are both non-null. bendHandler is tested first, so when both
        // are null the outer else throws, and in every failing case the map is left unchanged.
        if (profile.bendHandler != null) {
            if (profile.costModel != null) {
                // HashMap.put overwrites any profile already stored under this name.
                this.profiles.put(name, profile);
            } else {
                throw new IllegalArgumentException("Need BendHandler instance!");
            }
        } else {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
    }

    /**
     * @param name String
     * @param clazz Class
     * @return Object
     */
    public Object lookup(String name, Class clazz) {
        // An unknown name returns null, the same result as a known name with an unmatched class,
        // so callers cannot tell the two apart.
        RoutingProfile profile = (RoutingProfile) profiles.get(name);
        if (profile == null) {
            return null;
        }

        // Each test compares Class objects with ==, so a subclass or interface of a key never
        // matches; the first matching key wins. On a cache miss the class is loaded and stored
        // before the comparison.
        if (ClassRefCache.pathCalculatorClass != null) { if (clazz == ClassRefCache.pathCalculatorClass) {
            return profile.pathCalculator;
        } } else { if (clazz == (ClassRefCache.pathCalculatorClass = ClassRefCache.loadClass("X.M.m_"))) { return profile.pathCalculator; } }
        if (ClassRefCache.obstacleMapClass != null) { if (clazz == ClassRefCache.obstacleMapClass) {
            return profile.obstacleMap;
        } } else { if (clazz == (ClassRefCache.obstacleMapClass = ClassRefCache.loadClass("X.M.Xe"))) { return profile.obstacleMap; } }
        if (ClassRefCache.netListClass != null) { if (clazz == ClassRefCache.netListClass) {
            return profile.netList;
        } } else { if (clazz == (ClassRefCache.netListClass = ClassRefCache.loadClass("X.M.Pa"))) { return profile.netList; } }
        if (ClassRefCache.viaRulesClass != null) { if (clazz == ClassRefCache.viaRulesClass) {
            return profile.viaRules;
        } } else { if (clazz == (ClassRefCache.viaRulesClass = ClassRefCache.loadClass("X.M.o5"))) { return profile.viaRules; } }
        if (ClassRefCache.gridSettingsClass != null) { if (clazz == ClassRefCache.gridSettingsClass) {
            return profile.gridSettings;
        } } else { if (clazz == (ClassRefCache.gridSettingsClass = ClassRefCache.loadClass("X.M.VU"))) { return profile.gridSettings; } }
        if (ClassRefCache.bendHandlerClass != null) { if (clazz == ClassRefCache.bendHandlerClass) {
            return profile.bendHandler;
        } } else { if (clazz == (ClassRefCache.bendHandlerClass = ClassRefCache.loadClass("X.M.uF"))) { return profile.bendHandler; } }
        if (ClassRefCache.wireRulesClass != null) { if (clazz == ClassRefCache.wireRulesClass) {
            return profile.wireRules;
        } } else { if (clazz == (ClassRefCache.wireRulesClass = ClassRefCache.loadClass("X.M.pJ"))) { return profile.wireRules; } }
        if (ClassRefCache.layerStackClass != null) { if (clazz == ClassRefCache.layerStackClass) {
            return profile.layerStack;
        } } else { if (clazz == (ClassRefCache.layerStackClass = ClassRefCache.loadClass("X.M.Ep"))) { return profile.layerStack; } }
        if (ClassRefCache.padRulesClass != null) { if (clazz == ClassRefCache.padRulesClass) {
            return profile.padRules;
        } } else { if (clazz == (ClassRefCache.padRulesClass = ClassRefCache.loadClass("X.M.Xu"))) { return profile.padRules; } }
        if (ClassRefCache.drcRulesClass != null) { if (clazz == ClassRefCache.drcRulesClass) {
            return profile.drcRules;
        } } else { if (clazz == (ClassRefCache.drcRulesClass = ClassRefCache.loadClass("X.M.MA"))) { return profile.drcRules; } }
        if (ClassRefCache.costModelClass != null) { if (clazz == ClassRefCache.costModelClass) {
            return profile.costModel;
        } } else { if (clazz == (ClassRefCache.costModelClass = ClassRefCache.loadClass("X.M.XR"))) { return profile.costModel; } }
        if (ClassRefCache.pathwayClass != null) { if (clazz == ClassRefCache.pathwayClass) {
            return profile.pathway;
        } } else { if (clazz == (ClassRefCache.pathwayClass = ClassRefCache.loadClass("X.M.P"))) { return profile.pathway; } }
        if (ClassRefCache.traceSettingsClass != null) { if (clazz == ClassRefCache.traceSettingsClass) {
            return profile.traceSettings;
        } } else { if (clazz == (ClassRefCache.traceSettingsClass = ClassRefCache.loadClass("X.M.M8"))) { return profile.traceSettings; } }
        if (ClassRefCache.routeStatsClass != null) { if (clazz == ClassRefCache.routeStatsClass) {
            return profile.routeStats;
        } } else { if (clazz == (ClassRefCache.routeStatsClass = ClassRefCache.loadClass("X.M.EM"))) { return profile.routeStats; } }
        if (ClassRefCache.clearanceRulesClass != null) { if (clazz == ClassRefCache.clearanceRulesClass) {
            return profile.clearanceRules;
        } } else { if (clazz == (ClassRefCache.clearanceRulesClass = ClassRefCache.loadClass("X.M.Pn"))) { return profile.clearanceRules; } }
        if (ClassRefCache.routeResultClass != null) { if (clazz == ClassRefCache.routeResultClass) {
            return profile.routeResult;
        } } else { if (clazz == (ClassRefCache.routeResultClass = ClassRefCache.loadClass("X.M.W9"))) { return profile.routeResult; } }

        // No cached key equals clazz.
        return null;
    }

    /**
     * Declared after the methods but assigned in the constructor, once profiles exists.
     */
    Set profileNames; // Set<String>

    /**
     * Package-private; gives same-package code the profile that the constructor sets up.
     */
    RoutingProfile getDefaultProfile() {
        return defaultProfile;
    }

    /**
     * @param draw ClassRefCache
     * @param name String
     */
    public void apply(ClassRefCache draw, String name) {
        RoutingProfile profile = (RoutingProfile) this.profiles.get(name);
        // Unlike lookup, an unknown name throws here, with no message.
        if (profile == null) { throw new IllegalArgumentException(); }
        // Identity comparison: applying the profile that is already active does nothing, so
        // neither onActivate nor refresh runs.
        if (ClassRefCache.getActiveProfile(draw) != profile) {
            // Set first, so the activation hook and refresh below both see the new profile.
            ClassRefCache.setActiveProfile(draw, profile);
            // routeStats is optional; a profile registered without one skips the hook.
            if (ClassRefCache.getActiveProfile(draw).routeStats != null) {
                ClassRefCache.getActiveProfile(draw).routeStats.onActivate(draw);
            }
            // Runs after the activation hook; the guard check below runs only after the new
            // profile is already set and refreshed.
            draw.refresh();
            // a set guard flag turns a completed switch into a failure
            if (Guard.tripped) { throw new IllegalArgumentException(); }
        }
    }

    /**
     * Returns the same view object on every call; it cannot be changed through.
     */
    public Set getProfileNames() { return profileNames; }

    /**
     * @param name String
     */
    public void remove(String name) {
        // Removing an unknown name does nothing; only the map entry goes, and no ClassRefCache
        // whose active profile is this one is updated.
        profiles.remove(name);
    }

    /**
     * The access argument is not read; construction is the same as the private no-argument
     * constructor.
     */
    SettingsRegistry(RegistryAccess access) {
        this();
    }

}
