/*
 * Marks a slide as seen by its id; a slide whose id is null is skipped and nothing is written.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity

class DatabaseUpdateSlideUseCaseSuspend @Inject constructor(private val storyDomainRepository: StoryDomainRepository) {
    suspend operator fun invoke(slide: SlideEntity) {
        slide.id?.let { storyDomainRepository.updateSlideSeen(it) }
    }
}
