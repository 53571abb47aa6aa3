package com.dratara.dto

/**
 * Return type of the unused callTestingApi; nothing is read from it.
 */
class TestDTO
