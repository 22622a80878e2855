package app.indicator

/** Where a step stands in a stepper list: the first row has no line above it. */
enum class StepPosition { FIRST, OTHER }
