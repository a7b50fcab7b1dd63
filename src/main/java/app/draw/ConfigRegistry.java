/*
 * Holds the single registry that maps names to config entries, each built from a map keyed by
 * config class. Callers fill a map from createMap and register it with putConfig. setConfig later
 * attaches the entry to a Configurable and runs the shared apply step: router config first, then
 * onConfigChanged, then repaint. getConfigPart reads single parts back by class, and
 * getConfigNames exposes a read-only live view of the registered names.
 */
package app.draw;

import app.draw.segment.SegmentConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry of named configs.
 */
public final class ConfigRegistry{
    
    private static final ConfigRegistry instance = new ConfigRegistry();
    
    /**
     * Named "DEFAULT" but never put into configs, so getConfig("DEFAULT") fails unless an entry is
     * registered under that name.
     */
    private final ConfigEntry defaultConfig;
    Map configs;
    /**
     * Wraps configs.keySet(), so it reflects later puts and removes but rejects changes made
     * through it.
     */
    Set configNames;
    
    /** 
     * Returns a new map which maps config classes to config instances. 
     */
    public Map createMap() {
        return new HashMap();
    }
    
    /**
     * A new entry replaces any entry with the same name. Classes missing from the map leave that
     * part null, and a value of the wrong type under a class key throws ClassCastException.
     */
    public void putConfig(String name, Map configMap) {
        ConfigEntry cfgEntry = createConfigFromMap(name, configMap);
        configs.put(name, cfgEntry);
    }
    
    /**
     * Returns null for an unknown name, for a class outside this list, or for a part the entry
     * lacks. Classes are matched by identity, so a subclass of a listed config class gets null.
     */
    public Object getConfigPart(String name, Class cfgClass) {
        ConfigEntry configEntry = (ConfigEntry)configs.get(name);
        if(configEntry==null){
            return null;
        }
        
        if(cfgClass==EdgeConfig.class) {
            return configEntry.edgeConfig;
        } else if (cfgClass==NodeConfig.class){
            return configEntry.nodeConfig;
        } else if (cfgClass==ArrowConfig.class) {
            return configEntry.arrowConfig;
        } else if (cfgClass==LabelConfig.class){
            return configEntry.labelConfig;
        } else if (cfgClass==PortConfig.class) {
            return configEntry.portConfig;
        } else if (cfgClass==BendConfig.class) {
            return configEntry.bendConfig;
        } else if (cfgClass==SmoothConfig.class) {
            return configEntry.smoothConfig;
        } else if (cfgClass==ShapeConfig.class) {
            return configEntry.shapeConfig;
        } else if (cfgClass==StyleConfig.class) {
            return configEntry.styleConfig;
        } else if (cfgClass==ColorConfig.class) {
            return configEntry.colorConfig;
        } else if (cfgClass==FontConfig.class) {
            return configEntry.fontConfig;
        } else if (cfgClass==SegmentConfig.class) {
            return configEntry.segmentConfig;
        } else if (cfgClass==ArrowheadConfig.class){
            return configEntry.arrowheadConfig;
        } else if (cfgClass==RouterConfig.class){
            return configEntry.routerConfig;
        } else if (cfgClass==GroupConfig.class){
            return configEntry.groupConfig;
        } else if (cfgClass==PathConfig.class){
            return configEntry.pathConfig;            
        } else if (cfgClass==DefaultPaintConfig.class){
            return configEntry.defaultPaintConfig;
        }
        return null;
    }
    
    /**
     * Returns the one registry.
     */
    public static ConfigRegistry getInstance() {
        return instance;
    }
    
    ConfigEntry getDefaultConfig() {
        return defaultConfig;
    }
    
    ConfigEntry getConfig(String name){
        ConfigEntry config = (ConfigEntry)configs.get(name);
        if(config==null) {
            // Unlike getConfigPart, an unknown name here is an error rather than a null result.
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        }
        return config;
    }
    
    /**
     * apply this config, which is associated with the given name, to the configurable.
     */
    public void setConfig(Configurable configurable, String name) {
        ConfigEntry configEntry = getConfig(name);
        // Reference comparison: re-setting the same entry skips the apply and repaint. After
        // putConfig replaces that name, the new entry object differs, so it is applied again.
        if(configurable.config != configEntry) {
            configurable.config = configEntry;            
            applyConfig(configurable);
        }
    }
    
    public Set getConfigNames(){
        return configNames;
    }

    public void removeConfig(String name) {
        // Configurables that already hold this entry keep it; only lookups by name stop finding
        // it.
        configs.remove(name);
    }
    
    static void applyConfig(Configurable configurable) {
        // configurable.config must already be set; the router config is applied before the change
        // callback and the repaint so that both see its effect.
        RouterConfig rc = configurable.config.routerConfig;
        if(rc != null){
            rc.apply(configurable);
        }
        configurable.onConfigChanged();
        configurable.repaint();
    }
    
    static void applyConfigMap(Configurable configurable, String name, Map cfgs) {
        // The entry built here is never added to configs, so its name does not appear in
        // getConfigNames.
        configurable.config = createConfigFromMap(name, cfgs);
        applyConfig(configurable);
    }
    
    private static ConfigEntry createConfigFromMap(String name, Map cfgs) {
        ConfigEntry configEntry = new ConfigEntry(name);
        configEntry.edgeConfig = (EdgeConfig)cfgs.get(EdgeConfig.class);
        configEntry.nodeConfig = (NodeConfig)cfgs.get(NodeConfig.class);
        configEntry.arrowConfig = (ArrowConfig)cfgs.get(ArrowConfig.class);
        configEntry.labelConfig = (LabelConfig)cfgs.get(LabelConfig.class);
        configEntry.portConfig = (PortConfig)cfgs.get(PortConfig.class);
        configEntry.bendConfig = (BendConfig)cfgs.get(BendConfig.class);
        configEntry.smoothConfig = (SmoothConfig)cfgs.get(SmoothConfig.class);
        configEntry.shapeConfig = (ShapeConfig)cfgs.get(ShapeConfig.class);
        configEntry.styleConfig = (StyleConfig)cfgs.get(StyleConfig.class);
        configEntry.colorConfig = (ColorConfig)cfgs.get(ColorConfig.class);
        configEntry.fontConfig = (FontConfig)cfgs.get(FontConfig.class);
        configEntry.segmentConfig = (SegmentConfig)cfgs.get(SegmentConfig.class);
        configEntry.arrowheadConfig = (ArrowheadConfig)cfgs.get(ArrowheadConfig.class);
        configEntry.routerConfig = (RouterConfig)cfgs.get(RouterConfig.class);
        configEntry.groupConfig = (GroupConfig)cfgs.get(GroupConfig.class);
        configEntry.pathConfig = (PathConfig)cfgs.get(PathConfig.class);
        configEntry.defaultPaintConfig = (DefaultPaintConfig)cfgs.get(DefaultPaintConfig.class) ;
        return configEntry;
    }
    
    private ConfigRegistry(){
        defaultConfig = new ConfigEntry("DEFAULT");
        configs = new HashMap();
        configNames = Collections.unmodifiableSet(configs.keySet());                
    }
}
