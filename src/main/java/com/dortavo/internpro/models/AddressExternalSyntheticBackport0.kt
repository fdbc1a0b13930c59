package com.dortavo.internpro.models
