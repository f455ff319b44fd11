/*
 * Stand-in for the pipeline's return codes (ru.spbstu.pipeline.RC), which no registry serves.
 * It holds only the members this library uses.
 */
package ru.spbstu.pipeline;

public enum RC {
    CODE_SUCCESS,
    CODE_CONFIG_SEMANTIC_ERROR
}
