/*
 * Same factory: a SemaphoreSegment from an id and a previous segment, with 0 as the third
 * argument.
 */
package app.sync

object CreateSegmentFunctionAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(
        segmentId: Long,
        previousSegment: SemaphoreSegment?,
    ): SemaphoreSegment =
        SemaphoreSegment(segmentId, previousSegment, 0)
}
