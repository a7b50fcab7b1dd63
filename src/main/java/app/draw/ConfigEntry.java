package app.draw;

import app.draw.segment.SegmentConfig;

/**
 * A named config: one part per config class, null where the map had none.
 */
final class ConfigEntry {
    final String name;
    EdgeConfig edgeConfig;
    NodeConfig nodeConfig;
    ArrowConfig arrowConfig;
    LabelConfig labelConfig;
    PortConfig portConfig;
    BendConfig bendConfig;
    SmoothConfig smoothConfig;
    ShapeConfig shapeConfig;
    StyleConfig styleConfig;
    ColorConfig colorConfig;
    FontConfig fontConfig;
    SegmentConfig segmentConfig;
    ArrowheadConfig arrowheadConfig;
    RouterConfig routerConfig;
    GroupConfig groupConfig;
    PathConfig pathConfig;
    DefaultPaintConfig defaultPaintConfig;

    ConfigEntry(String name) {
        this.name = name;
    }
}
