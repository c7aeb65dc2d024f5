/*
 * Adds no members to BaseFlowStep and serves only as a marker type.
 */
package app.flow

interface FlowStepMarker : BaseFlowStep
