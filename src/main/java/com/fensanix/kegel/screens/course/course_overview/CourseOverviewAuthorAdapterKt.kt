/*
 * Builds the list-item delegate that renders a CourseOverviewAuthor row. It registers the item
 * class together with the author layout binding's inflate function. On each bind it writes the
 * author's description and name into text views and, when an image URL is present, loads that
 * image into the icon.
 */
package com.fensanix.kegel.screens.course.course_overview

import android.view.View

import com.fensanix.kegel.databinding.ItemCourseOverviewAuthorBinding
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun courseOverviewAuthorAdapter(): BindItemBindingDelegate<CourseOverviewAuthor, ItemCourseOverviewAuthorBinding> =
    LayoutItemDelegateBinding<CourseOverviewAuthor, ItemCourseOverviewAuthorBinding>(
        CourseOverviewAuthor::class.java,
        ItemCourseOverviewAuthorBinding::inflate
    ).create { }.bind { item ->
        binding.run {
            courseOverviewAuthorDesc.text = item.author.description
            courseOverviewAuthorName.text = item.author.name
            // A null imageUrl starts no load, so this bind leaves the shimmer's visibility
            // unchanged.
            item.author.imageUrl?.let{ url ->
                // Hide the placeholder once the author image has loaded
                courseOverviewAuthorIcon.loadUrlWithCallbacks(url = url,
                    onResourceReady = {shimmerFrameLayout.visibility = View.GONE})
            }
        }
    }
